/*
 * Serves the who-is-online page and a users resource. The resource returns one <li> element per
 * online user, taken from UserStateService, and skips the signed-in viewer.
 */
package org.welvelix.platform.portlet.juzu.whoisonline;

import javax.inject.Inject;

import juzu.Path;
import juzu.Resource;
import juzu.Response;
import juzu.View;
import juzu.impl.request.Request;

import org.welvelix.platform.portal.UserStateService;

/** The who-is-online portlet: the page loads the users online other than the viewer. */
public class WhoIsOnLineController
{

   private final UserStateService userStateService = new UserStateService();

   @Inject
   @Path("index.gtmpl")
   org.welvelix.platform.portlet.juzu.whoisonline.templates.index index;

   @View
   public Response.Content index()
   {
      return index.ok();
   }

   @Resource
   public Response.Content users()
   {
      // The Basic-auth user name; a null viewer matches nobody, so every online user is listed.
      String viewer = Request.getCurrent().getSecurityContext().getRemoteUser();
      StringBuilder items = new StringBuilder();
      for (String user : userStateService.online())
      {
         if (!user.equals(viewer))
         {
            items.append("<li>").append(user).append("</li>");
         }
      }
      // The body is empty when the viewer is the only user online.
      return Response.ok(items);
   }
}
