/*
 * Base class for one portlet event. MVCPortlet calls init before onAction or onRender. Subclasses
 * choose a template and set variables in templateContext_. onRender then runs the template through
 * Groovy's SimpleTemplateEngine with those variables and writes the result to the render response.
 */
package org.welvelix.web.framework.portlet.mvc;

import java.io.InputStream;
import java.io.InputStreamReader;

import javax.portlet.PortletContext;
import javax.portlet.PortletResponse;
import javax.portlet.RenderResponse;

import groovy.text.SimpleTemplateEngine;

/** One event of an MVCPortlet; a template app:/path is the portlet application's resource /path. */
public abstract class EventHandler
{

   /**
    * Belongs to this handler instance. If the instance is kept from an action for the next render,
    * variables set in onAction are still there.
    */
   protected TemplateContext templateContext_ = new TemplateContext();

   protected PortletContext context_;

   protected PortletResponse response_;

   private String template_;

   /**
    * Called again before each phase, so a kept handler writes to the new response.
    */
   void init(PortletContext context, PortletResponse response)
   {
      context_ = context;
      response_ = response;
   }

   public void onAction() throws Exception
   {
   }

   public void onRender() throws Exception
   {
      // Strips the first four characters, the app: prefix. For example,
      // app:/templates/DefaultEvent.jstmpl becomes /templates/DefaultEvent.jstmpl. setUseTemplate
      // must have been called first.
      try (InputStream in = context_.getResourceAsStream(template_.substring("app:".length())))
      {
         new SimpleTemplateEngine().createTemplate(new InputStreamReader(in, "UTF-8"))
            .make(templateContext_.getVariables()).writeTo(((RenderResponse)response_).getWriter());
      }
   }

   public void setUseTemplate(String template)
   {
      template_ = template;
   }
}
