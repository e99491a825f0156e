/*
 * Drives SamplePortlet the way a portal would, using spring-test portlet mocks. start initializes
 * the portlet with a title bundle. actTestEvent sends an action that names TestEventHandler and
 * returns the render parameters the action set. render runs a render request with optional
 * parameters. Both share one session, so a handler kept by the action is found by the render that
 * follows.
 */
package org.welvelix.sample.portlet.mvc;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Map;

import org.springframework.mock.web.portlet.MockActionRequest;
import org.springframework.mock.web.portlet.MockActionResponse;
import org.springframework.mock.web.portlet.MockPortalContext;
import org.springframework.mock.web.portlet.MockPortletConfig;
import org.springframework.mock.web.portlet.MockPortletContext;
import org.springframework.mock.web.portlet.MockPortletSession;
import org.springframework.mock.web.portlet.MockRenderRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;
import org.welvelix.web.framework.portlet.mvc.MVCPortlet;

/** Does the portal's part for SamplePortlet with spring-test's portlet mocks. */
public class SamplePortal
{

   public static void main(String[] args) throws Exception
   {
      MockPortletContext context = new MockPortletContext();
      SamplePortlet portlet = start(context);
      MockPortletSession session = new MockPortletSession(context);
      // With no parameters, there is no event, so the portlet's default handler renders.
      System.out.println(render(portlet, session, null));
      // The action's render parameters carry the handler's class name, and the shared session
      // holds the handler, so the render reuses that instance.
      System.out.println(render(portlet, session, actTestEvent(portlet, session)));
   }

   static Map<String, String[]> actTestEvent(SamplePortlet portlet, MockPortletSession session) throws Exception
   {
      MockActionRequest action = new MockActionRequest(portlet.getPortletContext());
      action.setSession(session);
      // Names the handler class whose onAction runs.
      action.setParameter(MVCPortlet.EVENT, TestEventHandler.class.getName());
      MockActionResponse response = new MockActionResponse();
      portlet.processAction(action, response);
      // MVCPortlet sets the event render parameter to the handler's class name.
      return response.getRenderParameterMap();
   }

   static SamplePortlet start(MockPortletContext context) throws Exception
   {
      MockPortletConfig config = new MockPortletConfig(context);
      // GenericPortlet reads the render title from javax.portlet.title in the portlet's resource
      // bundle.
      config.setResourceBundle(Locale.ENGLISH, new ListResourceBundle()
      {
         protected Object[][] getContents()
         {
            return new Object[][]{{"javax.portlet.title", "Sample Portlet"}};
         }
      });
      SamplePortlet portlet = new SamplePortlet();
      portlet.init(config);
      return portlet;
   }

   static String render(SamplePortlet portlet, MockPortletSession session, Map<String, String[]> parameters) throws Exception
   {
      // A new mock render request starts in VIEW mode, so GenericPortlet dispatches it to doView.
      MockRenderRequest request = new MockRenderRequest(new MockPortalContext(), portlet.getPortletContext());
      request.setSession(session);
      if (parameters != null)
      {
         // Replaces the request's parameters with the action's map, including the event name.
         request.setParameters(parameters);
      }
      MockRenderResponse response = new MockRenderResponse();
      portlet.render(request, response);
      // Returns everything the handler wrote to the response writer.
      return response.getContentAsString();
   }
}
