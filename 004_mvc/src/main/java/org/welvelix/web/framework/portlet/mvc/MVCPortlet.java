package org.welvelix.web.framework.portlet.mvc;

import java.io.IOException;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletException;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * Portlet that hands each request to an EventHandler: the handler class named by the EVENT
 * parameter, else the one of getDefaultEventHandler(). The handler of an action is kept in the
 * session, so the render that follows the action runs on the same handler.
 */
public abstract class MVCPortlet extends GenericPortlet
{

   public static final String EVENT = "event";

   protected abstract Class getDefaultEventHandler();

   public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException
   {
      EventHandler handler = createHandler(request.getParameter(EVENT), request, response);
      try
      {
         handler.onAction();
      }
      catch (Exception e)
      {
         throw new PortletException(e);
      }
      request.getPortletSession().setAttribute(EVENT, handler);
      response.setRenderParameter(EVENT, handler.getClass().getName());
   }

   protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException
   {
      String event = request.getParameter(EVENT);
      PortletSession session = request.getPortletSession(false);
      Object kept = session == null ? null : session.getAttribute(EVENT);
      EventHandler handler;
      if (kept != null && kept.getClass().getName().equals(event))
      {
         handler = (EventHandler)kept;
         handler.init(getPortletContext(), request, response);
      }
      else
      {
         handler = createHandler(event, request, response);
      }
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

   private EventHandler createHandler(String event, PortletRequest request, PortletResponse response) throws PortletException
   {
      try
      {
         Class type = event == null ? getDefaultEventHandler() : Class.forName(event, true, getClass().getClassLoader());
         EventHandler handler = (EventHandler)type.newInstance();
         handler.init(getPortletContext(), request, response);
         return handler;
      }
      catch (Exception e)
      {
         throw new PortletException("No event handler " + event, e);
      }
   }
}
