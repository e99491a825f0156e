package org.welvelix.platform.portlet.juzu.branding;

import static org.junit.Assert.*;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class BrandingControllerTest
{
   /** A PNG signature and one byte more, as ISO-8859-1 text. */
   private static final String PNG = "\u0089PNG\r\n\u001a\n\u0001";

   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   private Server server;

   @Before
   public void start() throws Exception
   {
      System.setProperty("branding.dir", folder.getRoot().getPath());
      server = BrandingServer.start(0);
   }

   @After
   public void stop() throws Exception
   {
      server.stop();
   }

   private HttpURLConnection open(String path, String contentType, String body) throws Exception
   {
      int port = ((ServerConnector)server.getConnectors()[0]).getLocalPort();
      HttpURLConnection connection = (HttpURLConnection)new URL("http://localhost:" + port + path).openConnection();
      if (body != null)
      {
         connection.setDoOutput(true);
         connection.setRequestProperty("Content-Type", contentType);
         connection.getOutputStream().write(body.getBytes("ISO-8859-1"));
      }
      return connection;
   }

   private static String text(HttpURLConnection connection) throws Exception
   {
      return new Scanner(connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream(),
         "ISO-8859-1").useDelimiter("\\A").next();
   }

   private HttpURLConnection upload(String file) throws Exception
   {
      return open("/uploadFile", "multipart/form-data; boundary=b", "--b\r\nContent-Disposition: form-data; name=\"browser\"\r\n\r\n"
         + "chrome\r\n--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"logo\"\r\n\r\n" + file + "\r\n--b--\r\n");
   }

   @Test
   public void pageShowsLabelsAndUploadUrl() throws Exception
   {
      String page = text(open("/", null, null));
      assertTrue(page.contains("The logo must be a PNG image."));
      assertTrue(page.contains("action=\"" + open("/uploadFile", null, null).getURL() + "\""));
   }

   @Test
   public void uploadRefusesFileThatIsNotPng() throws Exception
   {
      HttpURLConnection connection = upload("plain text");
      assertEquals(415, connection.getResponseCode());
      assertEquals("mustpng", text(connection));
   }

   @Test
   public void uploadedLogoIsPreviewedThenSavedWithStyleAndServedAfterRestart() throws Exception
   {
      assertEquals(200, upload(PNG).getResponseCode());
      assertEquals(PNG, text(open("/getResource", null, null)));
      assertEquals("ok", text(open("/save", "application/x-www-form-urlencoded", "style=Dark&isChangeLogo=true")));
      assertEquals("Dark", new String(Files.readAllBytes(Paths.get(folder.getRoot().getPath(), "style")), "UTF-8"));
      stop();
      start();
      assertEquals(PNG, text(open("/getResource", null, null)));
   }
}
