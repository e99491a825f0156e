/*
 * Builds an embedded Jetty server with a session-enabled context. The context serves Juzu assets
 * under /assets/ and routes every other path to one JuzuServlet running the branding application.
 * start returns the running server, which lets callers such as tests pick the port and stop it.
 * main blocks until the server ends.
 */
package org.welvelix.platform.portlet.juzu.branding;

import juzu.bridge.servlet.JuzuServlet;
import juzu.impl.asset.AssetServlet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/** Starts the branding application on Juzu's servlet bridge in an embedded Jetty; -Dport sets the port. */
public class BrandingServer
{

   public static Server start(int port) throws Exception
   {
      Server server = new Server(port);
      ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
      context.addServlet(AssetServlet.class, "/assets/*");
      ServletHolder juzu = context.addServlet(JuzuServlet.class, "/");
      // Names the Juzu application package, its Guice injection and its resource bundle.
      juzu.setInitParameter("juzu.app_name", "org.welvelix.platform.portlet.juzu.branding");
      juzu.setInitParameter("juzu.inject", "guice");
      juzu.setInitParameter("juzu.resource_bundle", "branding");
      // A positive init order makes Jetty load the Juzu servlet at startup, not on the first
      // request.
      juzu.setInitOrder(1);
      // Resolves application classes through the same loader that loaded this class.
      context.setClassLoader(BrandingServer.class.getClassLoader());
      server.setHandler(context);
      server.start();
      return server;
   }

   public static void main(String[] args) throws Exception
   {
      // Defaults to 8080. Passing 0 to start lets Jetty choose a free port.
      int port = Integer.getInteger("port", 8080);
      Server server = start(port);
      System.out.println("Branding page: http://localhost:" + port + "/");
      // Blocks the main thread until the server stops.
      server.join();
   }
}
