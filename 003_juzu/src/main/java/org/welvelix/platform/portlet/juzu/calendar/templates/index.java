/*
 * Binds the calendar index.gtmpl Groovy template to a Juzu Template subclass that is injected with
 * the TemplateService. It also narrows builder() and with() to its own inner Builder type so that
 * callers get a typed parameter builder. DESCRIPTOR records the template path, this class and the
 * Groovy stub class.
 */
package org.welvelix.platform.portlet.juzu.calendar.templates;

import javax.inject.Inject;

import juzu.impl.plugin.template.TemplateService;
import juzu.impl.plugin.template.metadata.TemplateDescriptor;
import juzu.impl.template.spi.juzu.dialect.gtmpl.GroovyTemplateStub;

public class index extends juzu.template.Template
{

   public static final TemplateDescriptor DESCRIPTOR = new TemplateDescriptor(
      "/org/welvelix/platform/portlet/juzu/calendar/templates/index.gtmpl",
      4511823306957261471l,
      index.class,
      GroovyTemplateStub.class
   );

   @Inject
   public index(TemplateService templatePlugin)
   {
      super(templatePlugin,"/org/welvelix/platform/portlet/juzu/calendar/templates/index.gtmpl");
   }

   @Override
   public Builder builder()
   {
      return new Builder();
   }

   @Override
   public Builder with()
   {
      return (Builder)super.with();
   }

   public class Builder extends juzu.template.Template.Builder
   {

      public Builder()
      {
         // A qualified superclass constructor call makes this template the enclosing instance of
         // the inner Template.Builder.
         index.this.super();
      }

   }
}
