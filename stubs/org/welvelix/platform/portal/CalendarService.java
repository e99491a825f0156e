package org.welvelix.platform.portal;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the portal's calendar service, which can't be had here: it stores calendars and their events
 * and filters the events by day or by text. The state is static so that the start and the applications share
 * one service, as in the portal.
 */
public class CalendarService
{
   public static class Calendar
   {
      public final String id, name;

      public Calendar(String id, String name)
      {
         this.id = id;
         this.name = name;
      }
   }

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

   private static final Map<String, Calendar> CALENDARS = new ConcurrentSkipListMap<String, Calendar>();
   private static final List<Event> EVENTS = new CopyOnWriteArrayList<Event>();

   public void saveCalendar(Calendar calendar)
   {
      CALENDARS.put(calendar.id, calendar);
   }

   public void saveEvent(Event event)
   {
      EVENTS.add(event);
   }

   public List<Calendar> getCalendars()
   {
      return new ArrayList<Calendar>(CALENDARS.values());
   }

   public List<Event> getEvents(LocalDate day, Collection<String> calendarIds)
   {
      List<Event> found = new ArrayList<Event>();
      for (Event event : EVENTS)
      {
         if (event.day.equals(day) && calendarIds.contains(event.calendarId))
         {
            found.add(event);
         }
      }
      return found;
   }

   public List<Event> search(String key, Collection<String> calendarIds)
   {
      List<Event> found = new ArrayList<Event>();
      for (Event event : EVENTS)
      {
         if ((event.title.contains(key) || event.description.contains(key)) && calendarIds.contains(event.calendarId))
         {
            found.add(event);
         }
      }
      return found;
   }
}
