/*
 * Starts one PortletServer on a free port for the whole class and checks both applications over
 * HTTP. The HIDDEN calendar set and the online users are shared across tests, so any test that
 * hides a calendar restores it before it ends.
 */
package org.welvelix.platform.portlet.juzu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;
import java.util.Scanner;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PortletServerTest
{
   private static Server server;

   @BeforeClass
   public static void start() throws Exception
   {
      // Port 0 makes Jetty choose a free port, which get reads back from the first connector.
      server = PortletServer.start(0);
   }

   @AfterClass
   public static void stop() throws Exception
   {
      server.stop();
   }

   private static String get(String path, String user) throws Exception
   {
      int port = ((ServerConnector)server.getConnectors()[0]).getLocalPort();
      HttpURLConnection connection = (HttpURLConnection)new URL("http://localhost:" + port + path).openConnection();
      if (user != null)
      {
         // Sends Basic credentials whose password equals the user name.
         connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((user + ":" + user).getBytes("UTF-8")));
      }
      assertEquals(200, connection.getResponseCode());
      Scanner body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
      // The \A delimiter reads the whole body in one token. An empty body has no token, so it
      // becomes "".
      return body.hasNext() ? body.next() : "";
   }

   private static String calendar(String path) throws Exception
   {
      return get("/calendar/" + path, null);
   }

   @Test
   public void pageAndHomeShowTodaysEvents() throws Exception
   {
      // The page view and calendarHome must both show today's events and not tomorrow's.
      for (String page : new String[]{calendar(""), calendar("calendarHome")})
      {
         assertTrue(page.contains("Team meeting") && page.contains("Dentist"));
         assertFalse(page.contains("Release review"));
      }
   }

   @Test
   public void daysStepForwardAndBack() throws Exception
   {
      // nbClick=1 is an offset of one day, so incDate shows tomorrow and decDate shows yesterday.
      assertTrue(calendar("incDate?nbClick=1").contains("Release review"));
      String yesterday = calendar("decDate?nbClick=1");
      assertTrue(yesterday.contains("Birthday dinner"));
      assertFalse(yesterday.contains("Team meeting"));
   }

   @Test
   public void searchMatchesTitleOrDescriptionAndEmptyKeyFindsNothing() throws Exception
   {
      String byTitle = calendar("getSearchResult?key=Release");
      assertTrue(byTitle.contains("Release review") && !byTitle.contains("Dentist"));
      assertTrue(calendar("getSearchResult?key=booked").contains("Birthday dinner"));
      // An empty key returns no events, so no event markup is rendered.
      assertFalse(calendar("getSearchResult?key=").contains("class=\"event\""));
   }

   @Test
   public void settingsListCalendarsAndHiddenCalendarLeavesTheViews() throws Exception
   {
      assertTrue(calendar("setting").contains("Home <a href=\"http://localhost:"));
      // Hiding home removes its events, Dentist and Birthday dinner, from both the day view and
      // search. addCalendar then restores home for the other tests.
      assertTrue(calendar("deleteCalendar?calendarId=home").contains("hidden: show"));
      assertFalse(calendar("calendarHome").contains("Dentist"));
      assertFalse(calendar("getSearchResult?key=dinner").contains("Birthday dinner"));
      assertFalse(calendar("addCalendar?calendarId=home").contains("hidden: show"));
      assertTrue(calendar("").contains("Dentist"));
   }

   @Test
   public void whoIsOnlinePageLoadsUsers() throws Exception
   {
      assertTrue(get("/whoisonline/", "mary").contains("fetch(\"http://localhost:"));
   }

   @Test
   public void usersListsThoseSignedInButNotTheViewer() throws Exception
   {
      get("/whoisonline/users", "mary");
      // The previous call signed mary in, so john's list shows her but not himself.
      String users = get("/whoisonline/users", "john");
      assertTrue(users.contains("<li>mary</li>"));
      assertFalse(users.contains("<li>john</li>"));
   }
}
