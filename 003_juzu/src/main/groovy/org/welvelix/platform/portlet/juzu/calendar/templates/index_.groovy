// The calendar page: links to the days around, a search, the settings, then the events or the calendars.
package org.welvelix.platform.portlet.juzu.calendar.templates

import org.welvelix.platform.portlet.juzu.calendar.CalendarPortletController_ as C

// Negative offsets go to decDate with their magnitude and the rest go to incDate, so day(-1) calls
// decDate("1") and day(0) calls incDate("0").
def day = { int n -> n < 0 ? C.decDate(String.valueOf(-n)) : C.incDate(String.valueOf(n)) }
// The neighbour links use the current offset minus one and plus one.
out.print("<div class=\"uiCalendarPortlet\">\n<a id=\"previous\" href=\"${day(offset - 1)}\">&lt;</a>")
out.print("\n<a id=\"home\" href=\"${C.calendarHome()}\">Today</a>\n<a id=\"next\" href=\"${day(offset + 1)}\">&gt;</a>")
out.print("\n<form method=\"GET\" action=\"${C.getSearchResult(null)}\"><input name=\"key\"/></form>")
out.print("\n<a id=\"setting\" href=\"${C.setting()}\">Settings</a>\n<h4>${heading}</h4>\n<ul>")
// Events and calendars are written into one shared list.
for (event in events) {
  out.print("\n<li class=\"event\"><b>${event.title}</b> ${event.description}</li>")
}
for (calendar in calendars) {
  // A calendar whose key is in hidden gets a link that shows it; every other calendar gets a link
  // that hides it.
  def shown = !hidden.contains(calendar.key)
  out.print("\n<li class=\"calendar\">${calendar.value} <a href=\"${shown ? C.deleteCalendar(calendar.key) : C.addCalendar(calendar.key)}\">${shown ? 'shown: hide' : 'hidden: show'}</a></li>")
}
// Closes the list and the wrapper opened above.
return out.print("\n</ul>\n</div>\n")
