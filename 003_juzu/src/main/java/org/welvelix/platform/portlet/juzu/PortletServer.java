package org.welvelix.platform.portlet.juzu;

import java.time.LocalDate;
import java.util.Scanner;

import javax.servlet.ServletRequest;

import juzu.bridge.servlet.JuzuServlet;

import org.eclipse.jetty.security.ConstraintMapping;
import org.eclipse.jetty.security.ConstraintSecurityHandler;
import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.security.authentication.BasicAuthenticator;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.UserIdentity;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.security.Constraint;
import org.welvelix.platform.portal.CalendarService;
import org.welvelix.platform.portal.UserStateService;

/** Starts the calendar and who-is-online applications in Jetty; who-is-online signs users in from users.properties. */
public class PortletServer
{

   public static Server start(int port) throws Exception
   {
      CalendarService calendars = new CalendarService();
      // Each line splits on ';'. A "calendar" line gives an id and a name. An "event" line gives a
      // calendar id, a day offset from today, a title and a description. For example, an offset of
      // -1 places the event yesterday. Lines with any other first field are skipped.
      try (Scanner data = new Scanner(PortletServer.class.getResourceAsStream("/calendar-data.txt"), "UTF-8"))
      {
         while (data.hasNextLine())
         {
            String[] f = data.nextLine().split(";");
            if (f[0].equals("calendar"))
            {
               calendars.saveCalendar(f[1], f[2]);
            }
            else if (f[0].equals("event"))
            {
               // Offsets count from the server's current date, so the events always fall around
               // the day the server starts.
               calendars.saveEvent(new CalendarService.Event(f[1], LocalDate.now().plusDays(Integer.parseInt(f[2])), f[3], f[4]));
            }
         }
      }
      Server server = new Server(port);
      // SECURITY makes the context build a ConstraintSecurityHandler, which is cast and configured
      // further down.
      ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS | ServletContextHandler.SECURITY);
      context.setClassLoader(PortletServer.class.getClassLoader());
      // Each application gets its own servlet mapping and Juzu app name; both use Guice injection.
      for (String app : new String[]{"calendar", "whoisonline"})
      {
         ServletHolder juzu = context.addServlet(JuzuServlet.class, "/" + app + "/*");
         juzu.setInitParameter("juzu.app_name", "org.welvelix.platform.portlet.juzu." + app);
         juzu.setInitParameter("juzu.inject", "guice");
      }
      final UserStateService users = new UserStateService();
      HashLoginService logins = new HashLoginService("portal", PortletServer.class.getResource("/users.properties").toString())
      {
         @Override
         public UserIdentity login(String username, Object credentials, ServletRequest request)
         {
            // A null identity means the credentials failed, so failed attempts never mark anyone
            // as online.
            UserIdentity identity = super.login(username, credentials, request);
            if (identity != null)
            {
               // Runs on every successful check, so repeated Basic requests keep signing the same
               // user in.
               users.signIn(username);
            }
            return identity;
         }
      };
      // Only users who hold the role user pass this constraint.
      Constraint signIn = new Constraint(Constraint.__BASIC_AUTH, "user");
      signIn.setAuthenticate(true);
      ConstraintMapping mapping = new ConstraintMapping();
      // The constraint covers the who-is-online paths only, so the calendar stays open without
      // sign-in.
      mapping.setPathSpec("/whoisonline/*");
      mapping.setConstraint(signIn);
      ConstraintSecurityHandler security = (ConstraintSecurityHandler)context.getSecurityHandler();
      security.addConstraintMapping(mapping);
      security.setAuthenticator(new BasicAuthenticator());
      security.setLoginService(logins);
      server.setHandler(context);
      server.start();
      return server;
   }

   public static void main(String[] args) throws Exception
   {
      // Defaults to 8080; start(0) lets Jetty choose a free port.
      int port = Integer.getInteger("port", 8080);
      Server server = start(port);
      System.out.println("Calendar: http://localhost:" + port + "/calendar/  Who is online: http://localhost:" + port + "/whoisonline/");
      server.join();
   }
}
