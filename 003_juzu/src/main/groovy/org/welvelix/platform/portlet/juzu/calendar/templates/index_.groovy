/*
 * Renders the calendar page from heading, offset (days after today), events and calendars, with the
 * links of the tool bar and of each calendar made by CalendarPortletController_.
 */
package org.welvelix.platform.portlet.juzu.calendar.templates

import org.welvelix.platform.portlet.juzu.calendar.CalendarPortletController_ as C

def day = { int n -> n < 0 ? C.decDate(String.valueOf(-n)) : C.incDate(String.valueOf(n)) }
out.print(Cindex.header)
out.print(day(offset - 1))
out.print(Cindex.home)
out.print(C.calendarHome())
out.print(Cindex.next)
out.print(day(offset + 1))
out.print(Cindex.search)
out.print(C.getSearchResult(null))
out.print(Cindex.setting)
out.print(C.setting())
out.print(Cindex.heading)
out.print(heading)
out.print(Cindex.listStart)
for (event in events) {
  out.print(Cindex.eventStart)
  out.print(event.title)
  out.print(Cindex.eventDescription)
  out.print(event.description)
  out.print(Cindex.itemEnd)
}
for (calendar in calendars) {
  out.print(Cindex.calendarStart)
  out.print(calendar.name)
  out.print(Cindex.calendarLink)
  if (hidden.contains(calendar.id)) {
    out.print(C.addCalendar(calendar.id))
    out.print(Cindex.calendarHidden)
  } else {
    out.print(C.deleteCalendar(calendar.id))
    out.print(Cindex.calendarShown)
  }
  out.print(Cindex.itemEnd)
}
return out.print(Cindex.footer)
