package org.welvelix.platform.portlet.juzu.calendar;

/** The application that Juzu loads by the name given in juzu/config.json; its settings are in config.json beside it. */
public class Application
{
}
