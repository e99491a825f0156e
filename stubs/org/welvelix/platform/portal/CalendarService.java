package org.welvelix.platform.portal;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the portal's calendar service, which can't be had here: it stores calendars and events. */
public class CalendarService
{
   public static class Event
   {
      public final String calendarId, title, description;
      public final LocalDate day;

      public Event(String calendarId, LocalDate day, String title, String description)
      {
         this.calendarId = calendarId;
         this.day = day;
         this.title = title;
         this.description = description;
      }
   }

   private static final Map<String, String> CALENDARS = new ConcurrentSkipListMap<String, String>();
   private static final List<Event> EVENTS = new CopyOnWriteArrayList<Event>();

   public void saveCalendar(String id, String name)
   {
      CALENDARS.put(id, name);
   }

   public void saveEvent(Event event)
   {
      EVENTS.add(event);
   }

   public Map<String, String> getCalendars()
   {
      return CALENDARS;
   }

   /** The events of the given calendars on day or, when day is null, with key in their title or description. */
   public List<Event> getEvents(LocalDate day, String key, Collection<String> calendarIds)
   {
      List<Event> found = new ArrayList<Event>();
      for (Event event : EVENTS)
      {
         if (calendarIds.contains(event.calendarId)
            && (day == null ? event.title.contains(key) || event.description.contains(key) : event.day.equals(day)))
         {
            found.add(event);
         }
      }
      return found;
   }
}
