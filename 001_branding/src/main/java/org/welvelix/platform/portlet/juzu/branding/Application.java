/*
 * Declares an empty public class in the branding package; it has no members or behavior.
 */
package org.welvelix.platform.portlet.juzu.branding;

public class Application
{
}
