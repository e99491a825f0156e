/*
 * Typed handle on the index.gtmpl Groovy template, built by injection with the TemplateService and
 * bound to that path. builder() and with() return this class's own Builder subtype, so callers get
 * this template's builder without casting.
 */
package org.welvelix.platform.portlet.juzu.branding.templates;

import javax.inject.Inject;

import juzu.impl.plugin.template.TemplateService;
import juzu.impl.plugin.template.metadata.TemplateDescriptor;
import juzu.impl.template.spi.juzu.dialect.gtmpl.GroovyTemplateStub;
import juzu.template.Template;

public class index extends Template
{

   public static final TemplateDescriptor DESCRIPTOR = new TemplateDescriptor("/org/welvelix/platform/portlet/juzu/branding/templates/index.gtmpl", -7412969840133625654L, index.class, GroovyTemplateStub.class);

   @Inject
   public index(TemplateService templatePlugin)
   {
      super(templatePlugin, "/org/welvelix/platform/portlet/juzu/branding/templates/index.gtmpl");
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

   public class Builder extends Template.Builder
   {
      public Builder()
      {
         // Template.Builder is an inner class, so its constructor needs the enclosing index
         // instance named explicitly.
         index.this.super();
      }
   }

}
