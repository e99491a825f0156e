/*
 * The fixed pieces of the calendar page: a tool bar of links to the day before, today, the day after,
 * a search form and the settings, then a list of events or of calendars.
 */
package org.welvelix.platform.portlet.juzu.calendar.templates

import juzu.impl.template.spi.juzu.dialect.gtmpl.Foo

class Cindex {
  public static final Map<Integer, Foo> TABLE = [:]

  public static final String header = "<div class=\"uiCalendarPortlet\">\n\t<div class=\"toolBar\">\n\t\t<a id=\"previous\" href=\""
  public static final String home = "\">&lt;</a>\n\t\t<a id=\"home\" href=\""
  public static final String next = "\">Today</a>\n\t\t<a id=\"next\" href=\""
  public static final String search = "\">&gt;</a>\n\t\t<form id=\"search\" method=\"GET\" action=\""
  public static final String setting = "\"><input name=\"key\" type=\"text\"/></form>\n\t\t<a id=\"setting\" href=\""
  public static final String heading = "\">Settings</a>\n\t</div>\n\t<h4>"
  public static final String listStart = "</h4>\n\t<ul>"
  public static final String eventStart = "\n\t\t<li class=\"event\"><b>"
  public static final String eventDescription = "</b> "
  public static final String calendarStart = "\n\t\t<li class=\"calendar\">"
  public static final String calendarLink = " <a href=\""
  public static final String calendarShown = "\">shown: hide</a>"
  public static final String calendarHidden = "\">hidden: show</a>"
  public static final String itemEnd = "</li>"
  public static final String footer = "\n\t</ul>\n</div>\n"
}
