package org.welvelix.platform.portlet.juzu;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.LocalDate;

import javax.servlet.ServletRequest;

import juzu.bridge.servlet.JuzuServlet;

import org.eclipse.jetty.security.ConstraintMapping;
import org.eclipse.jetty.security.ConstraintSecurityHandler;
import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.security.authentication.BasicAuthenticator;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.UserIdentity;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.security.Constraint;
import org.welvelix.platform.portal.CalendarService;
import org.welvelix.platform.portal.UserStateService;

/**
 * Starts the calendar (/calendar/) and who-is-online (/whoisonline/) applications on Juzu's servlet bridge in an
 * embedded Jetty; -Dport sets the port. The calendar service is fed from calendar-data.txt; who-is-online asks
 * for a sign-in from users.properties, and each sign-in marks its user online.
 */
public class PortletServer
{

   public static Server start(int port) throws Exception
   {
      CalendarService calendars = new CalendarService();
      try (BufferedReader data = new BufferedReader(new InputStreamReader(PortletServer.class.getResourceAsStream("/calendar-data.txt"), "UTF-8")))
      {
         for (String line = data.readLine(); line != null; line = data.readLine())
         {
            String[] f = line.split(";");
            if (f[0].equals("calendar"))
            {
               calendars.saveCalendar(new CalendarService.Calendar(f[1], f[2]));
            }
            else if (f[0].equals("event"))
            {
               calendars.saveEvent(new CalendarService.Event(f[1], LocalDate.now().plusDays(Integer.parseInt(f[2])), f[3], f[4]));
            }
         }
      }
      Server server = new Server(port);
      ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS | ServletContextHandler.SECURITY);
      context.setClassLoader(PortletServer.class.getClassLoader());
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
            UserIdentity identity = super.login(username, credentials, request);
            if (identity != null)
            {
               users.signIn(username);
            }
            return identity;
         }
      };
      Constraint signIn = new Constraint(Constraint.__BASIC_AUTH, "user");
      signIn.setAuthenticate(true);
      ConstraintMapping mapping = new ConstraintMapping();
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
      Server server = start(Integer.getInteger("port", 8080));
      String url = "http://localhost:" + ((ServerConnector)server.getConnectors()[0]).getLocalPort();
      System.out.println("Calendar: " + url + "/calendar/  Who is online: " + url + "/whoisonline/");
      server.join();
   }
}
