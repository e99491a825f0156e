/*
 * Declares an empty public class in the who-is-online package; it has no members or behavior.
 */
package org.welvelix.platform.portlet.juzu.whoisonline;

public class Application
{
}
