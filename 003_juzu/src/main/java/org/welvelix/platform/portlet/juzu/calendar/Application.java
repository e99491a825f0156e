/*
 * Declares an empty public class in the calendar package; it has no members or behavior.
 */
package org.welvelix.platform.portlet.juzu.calendar;

public class Application
{
}
