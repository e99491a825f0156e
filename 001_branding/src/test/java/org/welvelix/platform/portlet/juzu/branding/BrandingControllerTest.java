package org.welvelix.platform.portlet.juzu.branding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BrandingControllerTest
{
   private static final byte[] PNG = {(byte)0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 1, 2, 3};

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

   private HttpURLConnection open(String path) throws Exception
   {
      int port = ((ServerConnector)server.getConnectors()[0]).getLocalPort();
      return (HttpURLConnection)new URL("http://localhost:" + port + path).openConnection();
   }

   private static byte[] read(HttpURLConnection connection) throws Exception
   {
      InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      for (int b = in.read(); b != -1; b = in.read())
      {
         out.write(b);
      }
      return out.toByteArray();
   }

   private HttpURLConnection post(String path, String contentType, byte[] body) throws Exception
   {
      HttpURLConnection connection = open(path);
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", contentType);
      try (OutputStream out = connection.getOutputStream())
      {
         out.write(body);
      }
      return connection;
   }

   private HttpURLConnection upload(byte[] file) throws Exception
   {
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      body.write(("--b\r\nContent-Disposition: form-data; name=\"browser\"\r\n\r\nchrome\r\n"
         + "--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"logo\"\r\n"
         + "Content-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
      body.write(file);
      body.write("\r\n--b--\r\n".getBytes("UTF-8"));
      return post("/uploadFile", "multipart/form-data; boundary=b", body.toByteArray());
   }

   @Test
   public void pageShowsLabelsAndUploadUrl() throws Exception
   {
      String page = new String(read(open("/")), "UTF-8");
      assertTrue(page.contains("The logo must be a PNG image."));
      assertTrue(page.contains("action=\"" + open("/uploadFile").getURL() + "\""));
   }

   @Test
   public void uploadRefusesFileThatIsNotPng() throws Exception
   {
      HttpURLConnection connection = upload("plain text".getBytes("UTF-8"));
      assertEquals(415, connection.getResponseCode());
      assertEquals("mustpng", new String(read(connection), "UTF-8"));
   }

   @Test
   public void uploadedLogoIsPreviewedThenSavedWithStyleAndServedAfterRestart() throws Exception
   {
      assertEquals(200, upload(PNG).getResponseCode());
      assertArrayEquals(PNG, read(open("/getResource")));
      HttpURLConnection save = post("/save", "application/x-www-form-urlencoded", "style=Dark&isChangeLogo=true".getBytes("UTF-8"));
      assertEquals(200, save.getResponseCode());
      assertEquals("Dark", new String(Files.readAllBytes(Paths.get(folder.getRoot().getPath(), "style")), "UTF-8"));
      stop();
      start();
      assertArrayEquals(PNG, read(open("/getResource")));
   }
}
