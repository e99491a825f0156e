/*
 * Links each action of BrandingController to a Juzu ControllerHandler, and offers static methods
 * that build dispatches aimed at those handlers. Each handler holds a phase (resource or view),
 * the target method looked up by reflection, and that method's parameters. PhaseParameters are
 * read from request parameters; ContextualParameters are filled in by the framework from the
 * request context. The static dispatch methods take only the phase-parameter values. DESCRIPTOR
 * collects all four handlers, so it depends on the handler fields being initialized first.
 */
package org.welvelix.platform.portlet.juzu.branding;

import java.util.Arrays;

import juzu.impl.common.Cardinality;
import juzu.impl.common.Tools;
import juzu.impl.plugin.controller.descriptor.ControllerDescriptor;
import juzu.impl.request.ContextualParameter;
import juzu.impl.request.ControlParameter;
import juzu.impl.request.ControllerHandler;
import juzu.impl.request.PhaseParameter;
import juzu.impl.request.Request;
import juzu.request.Phase;

public class BrandingController_
{

   private static final Class<BrandingController> TYPE = BrandingController.class;

   /**
    * getResource's only parameter is the contextual HttpContext, so its dispatch carries no
    * arguments.
    */
   private static final ControllerHandler<Phase.Resource> getResourceHandler = new ControllerHandler<Phase.Resource>(
      "BrandingController.getResource",
      Phase.RESOURCE,
      TYPE,
      Tools.safeGetMethod(TYPE, "getResource", juzu.request.HttpContext.class),
      Arrays.<ControlParameter>asList(
         new ContextualParameter("httpContext", juzu.request.HttpContext.class)
      )
   );

   public static Phase.Resource.Dispatch getResource() {
      return Request.createResourceDispatch(getResourceHandler);
   }

   /**
    * The parameter list follows the order of save(String, String, HttpContext): two single-valued
    * request parameters named style and isChangeLogo, then the context.
    */
   private static final ControllerHandler<Phase.Resource> saveHandler = new ControllerHandler<Phase.Resource>(
      "BrandingController.save",
      Phase.RESOURCE,
      TYPE,
      Tools.safeGetMethod(TYPE, "save", java.lang.String.class, java.lang.String.class, juzu.request.HttpContext.class),
      Arrays.<ControlParameter>asList(
         new PhaseParameter("style", java.lang.String.class, java.lang.String.class, Cardinality.SINGLE, null),
         new PhaseParameter("isChangeLogo", java.lang.String.class, java.lang.String.class, Cardinality.SINGLE, null),
         new ContextualParameter("httpContext", juzu.request.HttpContext.class)
      )
   );

   public static Phase.Resource.Dispatch save(java.lang.String style, java.lang.String isChangeLogo) {
      // Values are positional and match the order of the phase parameters in saveHandler, so
      // save("dark", "true") gives style=dark and isChangeLogo=true.
      return Request.createResourceDispatch(saveHandler,new Object[]{style, isChangeLogo});
   }

   /**
    * This is the only view-phase handler of the four; the rest serve resource requests.
    */
   private static final ControllerHandler<Phase.View> indexHandler = new ControllerHandler<Phase.View>(
      "BrandingController.index",
      Phase.VIEW,
      TYPE,
      Tools.safeGetMethod(TYPE, "index", juzu.request.HttpContext.class),
      Arrays.<ControlParameter>asList(
         new ContextualParameter("httpContext", juzu.request.HttpContext.class)
      )
   );

   public static Phase.View.Dispatch index() {
      return Request.createViewDispatch(indexHandler);
   }

   /**
    * The uploaded FileItem is contextual rather than a request parameter, so the dispatch below
    * supplies only browser, the one phase parameter in this list.
    */
   private static final ControllerHandler<Phase.Resource> uploadFileHandler = new ControllerHandler<Phase.Resource>(
      "BrandingController.uploadFile",
      Phase.RESOURCE,
      TYPE,
      Tools.safeGetMethod(TYPE, "uploadFile", juzu.request.HttpContext.class, org.apache.commons.fileupload.FileItem.class, java.lang.String.class),
      Arrays.<ControlParameter>asList(
         new ContextualParameter("httpContext", juzu.request.HttpContext.class),
         new ContextualParameter("file", org.apache.commons.fileupload.FileItem.class),
         new PhaseParameter("browser", java.lang.String.class, java.lang.String.class, Cardinality.SINGLE, null)
      )
   );

   public static Phase.Resource.Dispatch uploadFile(java.lang.String browser) {
      return Request.createResourceDispatch(uploadFileHandler,browser);
   }

   /**
    * Static initializers run top to bottom, so this must stay below every handler field it lists.
    */
   public static final ControllerDescriptor DESCRIPTOR = new ControllerDescriptor(
      TYPE,
      Arrays.<ControllerHandler<?>>asList(
         getResourceHandler,
         saveHandler,
         indexHandler,
         uploadFileHandler
      )
   );

}
