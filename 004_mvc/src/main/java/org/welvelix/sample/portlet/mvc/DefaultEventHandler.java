/*
 * Renders the default page with an action URL whose event parameter names TestEventHandler. The
 * variable and the template must be set before super.onRender, which reads both.
 */
package org.welvelix.sample.portlet.mvc;

import javax.portlet.PortletURL;
import javax.portlet.RenderResponse;

import org.welvelix.web.framework.portlet.mvc.EventHandler;
import org.welvelix.web.framework.portlet.mvc.MVCPortlet;

public class DefaultEventHandler extends EventHandler
{

   @Override
   public void onRender() throws Exception
   {
      // Posting this URL makes MVCPortlet run TestEventHandler's action.
      PortletURL url = ((RenderResponse)response_).createActionURL();
      url.setParameter(MVCPortlet.EVENT, TestEventHandler.class.getName());
      setUseTemplate("app:/templates/DefaultEvent.jstmpl");
      templateContext_.setVariable("actionURL", url.toString());
      super.onRender();
   }

}
