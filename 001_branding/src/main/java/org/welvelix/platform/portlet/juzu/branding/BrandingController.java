/*
 * Serves the branding page and three Ajax resources that share one static pending-logo buffer. The
 * page view passes the upload URL to the template. uploadFile checks that the bytes start with the
 * PNG signature and keeps them as pending. getResource previews the pending logo, or else the
 * saved logo.png. save writes the style and, on request, the pending logo into folder(), then
 * clears the buffer. Because the buffer is static, every request and every controller instance
 * sees the same pending logo.
 */
package org.welvelix.platform.portlet.juzu.branding;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import javax.inject.Inject;

import juzu.Path;
import juzu.Resource;
import juzu.Response;
import juzu.View;
import juzu.plugin.ajax.Ajax;
import juzu.plugin.asset.Assets;
import juzu.request.HttpContext;

import org.apache.commons.fileupload.FileItem;

/** The branding page: a logo is uploaded, previewed and saved with the style in the folder -Dbranding.dir names. */
public class BrandingController
{

   /**
    * An upload is accepted only if its first PNG_SIGNATURE.length bytes equal this array exactly.
    */
   private static final byte[] PNG_SIGNATURE = {(byte)0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

   /** The uploaded logo awaiting save. */
   private static byte[] pendingLogo;

   @Inject
   @Path("index.gtmpl")
   org.welvelix.platform.portlet.juzu.branding.templates.index index;

   /**
    * Read again on each call, so a change to the branding.dir property takes effect at the next
    * request. A relative default resolves against the working directory.
    */
   static File folder()
   {
      return new File(System.getProperty("branding.dir", "branding"));
   }

   @View
   @Assets("branding")
   public Response.Content index(HttpContext httpContext)
   {
      // The template gets the uploadFile resource URL under the name urlUploadFile.
      return index.with().set("urlUploadFile", BrandingController_.uploadFile(null)).ok();
   }

   @Ajax
   @Resource
   public Response uploadFile(HttpContext httpContext, FileItem file, String browser)
   {
      // A missing file part becomes zero bytes, so it fails the signature check below instead of
      // throwing.
      byte[] logo = file == null ? new byte[0] : file.get();
      // copyOf pads shorter uploads with zero bytes up to the signature length. The signature's
      // last byte is not zero, so a 3-byte or empty upload can never match.
      if (!Arrays.equals(Arrays.copyOf(logo, PNG_SIGNATURE.length), PNG_SIGNATURE))
      {
         // Returns 415 with body mustpng; any earlier pending logo stays as it was.
         return Response.content(415, "mustpng");
      }
      // Replaces any earlier pending upload; nothing is written to disk until save.
      pendingLogo = logo;
      return Response.ok("ok");
   }

   @Ajax
   @Resource
   public Response getResource(HttpContext httpContext) throws IOException
   {
      File saved = new File(folder(), "logo.png");
      // Uses the pending upload first, then the saved logo.png. With neither, the result is null
      // and the call answers 404.
      byte[] logo = pendingLogo != null ? pendingLogo : saved.exists() ? Files.readAllBytes(saved.toPath()) : null;
      return logo == null ? Response.notFound("no logo") : Response.ok(logo).withMimeType("image/png");
   }

   @Ajax
   @Resource
   public Response save(String style, String isChangeLogo, HttpContext httpContext)
   {
      try
      {
         File folder = folder();
         // Creates the folder for a first save. If that fails, the write below throws and the call
         // answers 500.
         folder.mkdirs();
         if (style != null)
         {
            // A null style leaves any existing style file untouched.
            Files.write(new File(folder, "style").toPath(), style.getBytes("UTF-8"));
         }
         // The pending logo is written only when isChangeLogo is exactly "true".
         if ("true".equals(isChangeLogo) && pendingLogo != null)
         {
            Files.write(new File(folder, "logo.png").toPath(), pendingLogo);
         }
         // Cleared even when the logo was not written, so an unsaved upload is dropped and the
         // preview falls back to the saved file.
         pendingLogo = null;
         return Response.ok("ok");
      }
      catch (IOException e)
      {
         // Any write failure answers 500 with body notok. On this path pendingLogo is not cleared.
         return Response.content(500, "notok");
      }
   }
}
