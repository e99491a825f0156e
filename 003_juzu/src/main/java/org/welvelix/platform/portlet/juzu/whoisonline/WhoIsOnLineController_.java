/*
 * Declares the Juzu handlers for WhoIsOnLineController: a view-phase handler for index and a
 * resource-phase handler for users, neither taking parameters. Each static method wraps its
 * handler in a dispatch, and DESCRIPTOR lists both, so it must stay declared after them.
 */
package org.welvelix.platform.portlet.juzu.whoisonline;

import java.util.Arrays;

import juzu.impl.common.Tools;
import juzu.impl.plugin.controller.descriptor.ControllerDescriptor;
import juzu.impl.request.ControlParameter;
import juzu.impl.request.ControllerHandler;
import juzu.impl.request.Request;
import juzu.request.Phase;

public class WhoIsOnLineController_
{

   private static final Class<WhoIsOnLineController> TYPE = WhoIsOnLineController.class;

   /**
    * Looks up index() with no parameter types, so it matches only the no-argument overload.
    */
   private static final ControllerHandler<Phase.View> indexHandler = new ControllerHandler(
      "WhoIsOnLineController.index",
      Phase.VIEW,
      TYPE,
      Tools.safeGetMethod(TYPE, "index"),
      Arrays.<ControlParameter>asList(
      )
   );

   public static Phase.View.Dispatch index()
   {
      return Request.createViewDispatch(
         indexHandler);
   }

   private static final ControllerHandler<Phase.Resource> usersHandler = new ControllerHandler(
      "WhoIsOnLineController.users",
      Phase.RESOURCE,
      TYPE,
      Tools.safeGetMethod(TYPE, "users"),
      Arrays.<ControlParameter>asList(
      )
   );

   public static Phase.Resource.Dispatch users()
   {
      return Request.createResourceDispatch(
         usersHandler);
   }

   /**
    * Both handler fields precede this initializer, as static field initialization requires.
    */
   public static final ControllerDescriptor DESCRIPTOR = new ControllerDescriptor(
      TYPE,
      Arrays.<ControllerHandler<?>>asList(
         indexHandler,
         usersHandler
      )
   );

}
