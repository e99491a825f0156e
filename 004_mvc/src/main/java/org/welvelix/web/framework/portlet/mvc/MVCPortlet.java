/*
 * Dispatches portlet requests by class name. The event parameter names an EventHandler class, and
 * no event selects the subclass's default. processAction runs a new handler's onAction, stores
 * that handler in the portlet session, and sets its class name as the event render parameter.
 * doView reuses the stored handler only when its class matches the render's event; otherwise it
 * creates a new one. Handler exceptions are rethrown as PortletException.
 */
package org.welvelix.web.framework.portlet.mvc;

import java.io.IOException;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletException;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/** Hands each request to the EventHandler named by EVENT; an action's handler is kept for the render after it. */
public abstract class MVCPortlet extends GenericPortlet
{

   public static final String EVENT = "event";

   /**
    * Used whenever a request has no event parameter.
    */
   protected abstract Class getDefaultEventHandler();

   public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException
   {
      EventHandler handler = createHandler(request.getParameter(EVENT));
      handler.init(getPortletContext(), response);
      try
      {
         handler.onAction();
      }
      catch (Exception e)
      {
         throw new PortletException(e);
      }
      // Stored so the following render gets this instance with the state from onAction.
      request.getPortletSession().setAttribute(EVENT, handler);
      response.setRenderParameter(EVENT, handler.getClass().getName());
   }

   protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException
   {
      String event = request.getParameter(EVENT);
      // Passing false avoids creating a session just for a render.
      PortletSession session = request.getPortletSession(false);
      Object kept = session == null ? null : session.getAttribute(EVENT);
      // For example, a render naming TestEventHandler with no earlier action gets a fresh handler.
      // The kept handler is never removed, so later matching renders reuse it.
      EventHandler handler = kept != null && kept.getClass().getName().equals(event) ? (EventHandler)kept : createHandler(event);
      handler.init(getPortletContext(), response);
      response.setContentType("text/html");
      try
      {
         handler.onRender();
      }
      catch (Exception e)
      {
         throw new PortletException(e);
      }
   }

   private EventHandler createHandler(String event) throws PortletException
   {
      try
      {
         // A null event means the default handler; otherwise the class is loaded by name with the
         // portlet's class loader.
         Class type = event == null ? getDefaultEventHandler() : Class.forName(event, true, getClass().getClassLoader());
         // Needs a public no-argument constructor. Any failure, including a class that is not an
         // EventHandler, becomes PortletException.
         return (EventHandler)type.newInstance();
      }
      catch (Exception e)
      {
         throw new PortletException("No event handler " + event, e);
      }
   }
}
