/*
 * Renders one template for three cases: a day's events, search results and the calendar settings
 * list. Each resource builds its answer through day or render. Events are taken only from
 * calendars that are not in the static HIDDEN set. addCalendar and deleteCalendar edit that set
 * and then show the settings again. The set is shared by all viewers, so hiding a calendar changes
 * what everyone sees.
 */
package org.welvelix.platform.portlet.juzu.calendar;

import java.time.LocalDate;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import juzu.Path;
import juzu.Resource;
import juzu.Response;
import juzu.View;

import org.welvelix.platform.portal.CalendarService;

/** The calendar portlet: the events of a day or of a search, and the choice of the calendars it shows. */
public class CalendarPortletController
{

   /**
    * Static and concurrent, because it is shared by all requests and controller instances.
    */
   private static final Set<String> HIDDEN = ConcurrentHashMap.newKeySet();

   /**
    * A new service per controller still reads the static store that PortletServer filled.
    */
   private final CalendarService calendarService = new CalendarService();

   @Inject
   @Path("index.gtmpl")
   org.welvelix.platform.portlet.juzu.calendar.templates.index index;

   private Set<String> shownCalendarIds()
   {
      // Copies the ids first, because removeAll on the live keySet would delete calendars from the
      // service's map.
      Set<String> ids = new HashSet<String>(calendarService.getCalendars().keySet());
      ids.removeAll(HIDDEN);
      return ids;
   }

   private Response.Content render(String heading, int offset, List<?> events, Map<?, ?> calendars)
   {
      return index.with().set("heading", heading).set("offset", offset).set("events", events)
         .set("calendars", calendars).set("hidden", HIDDEN).ok();
   }

   /**
    * The offset counts from today and is not cumulative. For example, incDate with nbClick=1 gives
    * tomorrow, and decDate with nbClick=1 gives offset -1, which is yesterday.
    */
   private Response.Content day(int offset)
   {
      LocalDate day = LocalDate.now().plusDays(offset);
      return render(day.toString(), offset, calendarService.getEvents(day, null, shownCalendarIds()), Collections.emptyMap());
   }

   @View
   public Response.Content index()
   {
      return day(0);
   }

   @Resource
   public Response.Content calendarHome()
   {
      return day(0);
   }

   @Resource
   public Response.Content incDate(String nbClick)
   {
      // A missing or non-numeric nbClick makes Integer.parseInt throw NumberFormatException.
      return day(Integer.parseInt(nbClick));
   }

   @Resource
   public Response.Content decDate(String nbClick)
   {
      return day(-Integer.parseInt(nbClick));
   }

   @Resource
   public Response.Content getSearchResult(String key)
   {
      // An empty or null key skips the search, because contains("") would match every event.
      boolean empty = key == null || key.isEmpty();
      return render("Search: " + (empty ? "" : key), 0,
         empty ? Collections.emptyList() : calendarService.getEvents(null, key, shownCalendarIds()), Collections.emptyMap());
   }

   @Resource
   public Response.Content setting()
   {
      // Events are left empty so that the template lists only the calendars and their hidden
      // state.
      return render("Calendars", 0, Collections.emptyList(), calendarService.getCalendars());
   }

   @Resource
   public Response.Content addCalendar(String calendarId)
   {
      // Removing an id that is not hidden changes nothing.
      HIDDEN.remove(calendarId);
      return setting();
   }

   @Resource
   public Response.Content deleteCalendar(String calendarId)
   {
      // Adding an id that is already hidden changes nothing. Unknown ids are accepted as well.
      HIDDEN.add(calendarId);
      return setting();
   }
}
