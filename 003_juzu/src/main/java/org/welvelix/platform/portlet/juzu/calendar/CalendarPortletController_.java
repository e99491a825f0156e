/*
 * Builds one Juzu ControllerHandler for each action method of CalendarPortletController, and a
 * static method per handler that turns call arguments into a dispatch targeting it. Each handler
 * binds an id, a request phase, the reflected controller method and the list of request parameters
 * feeding that method. Seven handlers run in the resource phase; index alone is a view handler.
 * DESCRIPTOR gathers all eight into one ControllerDescriptor, so every handler field must be
 * declared above it, since Java rejects forward references by simple name in static initializers.
 */
package org.welvelix.platform.portlet.juzu.calendar;

import java.util.Arrays;

import juzu.impl.common.Cardinality;
import juzu.impl.common.Tools;
import juzu.impl.plugin.controller.descriptor.ControllerDescriptor;
import juzu.impl.request.ControlParameter;
import juzu.impl.request.ControllerHandler;
import juzu.impl.request.PhaseParameter;
import juzu.impl.request.Request;
import juzu.request.Phase;

public class CalendarPortletController_
{

   /**
    * Controller class on which every handler below looks up its method by reflection.
    */
   private static final Class<CalendarPortletController> TYPE = CalendarPortletController.class;

   /**
    * The method name and parameter types passed to safeGetMethod must match incDate's real
    * signature, and the PhaseParameter maps the single-valued request parameter "nbClick" onto its
    * one String argument.
    */
   private static final ControllerHandler<Phase.Resource> incDateHandler = new ControllerHandler(
      "CalendarPortletController.incDate",
      Phase.RESOURCE,
      TYPE,
      Tools.safeGetMethod(TYPE, "incDate", String.class),
      Arrays.<ControlParameter>asList(
         new PhaseParameter(
            "nbClick",
            String.class,
            String.class,
            Cardinality.SINGLE,
            null
         )
      )
   );

   /**
    * Arguments passed to createResourceDispatch are matched to the handler's parameter list by
    * position, so their order must follow that list.
    */
   public static Phase.Resource.Dispatch incDate(String nbClick)
   {
      return Request.createResourceDispatch(
         incDateHandler,
         nbClick
      );
   }

   /**
    * An empty parameter list means calendarHome is looked up with no argument types and its
    * dispatch carries no values.
    */
   private static final ControllerHandler<Phase.Resource> calendarHomeHandler = new ControllerHandler(
      "CalendarPortletController.calendarHome",
      Phase.RESOURCE,
      TYPE,
      Tools.safeGetMethod(TYPE, "calendarHome"),
      Arrays.<ControlParameter>asList(
      )
   );

   public static Phase.Resource.Dispatch calendarHome()
   {
      return Request.createResourceDispatch(
         calendarHomeHandler);
   }

   /**
    * Uses Phase.VIEW rather than Phase.RESOURCE, which is why index below builds its dispatch with
    * createViewDispatch.
    */
   private static final ControllerHandler<Phase.View> indexHandler = new ControllerHandler(
      "CalendarPortletController.index",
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

   /**
    * Binds the request parameter "key" to getSearchResult's single String argument.
    */
   private static final ControllerHandler<Phase.Resource> getSearchResultHandler = new ControllerHandler(
      "CalendarPortletController.getSearchResult",
      Phase.RESOURCE,
      TYPE,
      Tools.safeGetMethod(TYPE, "getSearchResult", String.class),
      Arrays.<ControlParameter>asList(
         new PhaseParameter(
            "key",
            String.class,
            String.class,
            Cardinality.SINGLE,
            null
         )
      )
   );

   public static Phase.Resource.Dispatch getSearchResult(String key)
   {
      return Request.createResourceDispatch(
         getSearchResultHandler,
         key
      );
   }

   /**
    * Mirrors incDate: same parameter name "nbClick" and the same single String argument.
    */
   private static final ControllerHandler<Phase.Resource> decDateHandler = new ControllerHandler(
      "CalendarPortletController.decDate",
      Phase.RESOURCE,
      TYPE,
      Tools.safeGetMethod(TYPE, "decDate", String.class),
      Arrays.<ControlParameter>asList(
         new PhaseParameter(
            "nbClick",
            String.class,
            String.class,
            Cardinality.SINGLE,
            null
         )
      )
   );

   public static Phase.Resource.Dispatch decDate(String nbClick)
   {
      return Request.createResourceDispatch(
         decDateHandler,
         nbClick
      );
   }

   /**
    * deleteCalendar and addCalendar both take the calendar identifier as the request parameter
    * "calendarId".
    */
   private static final ControllerHandler<Phase.Resource> deleteCalendarHandler = new ControllerHandler(
      "CalendarPortletController.deleteCalendar",
      Phase.RESOURCE,
      TYPE,
      Tools.safeGetMethod(TYPE, "deleteCalendar", String.class),
      Arrays.<ControlParameter>asList(
         new PhaseParameter(
            "calendarId",
            String.class,
            String.class,
            Cardinality.SINGLE,
            null
         )
      )
   );

   public static Phase.Resource.Dispatch deleteCalendar(String calendarId)
   {
      return Request.createResourceDispatch(
         deleteCalendarHandler,
         calendarId
      );
   }

   private static final ControllerHandler<Phase.Resource> settingHandler = new ControllerHandler(
      "CalendarPortletController.setting",
      Phase.RESOURCE,
      TYPE,
      Tools.safeGetMethod(TYPE, "setting"),
      Arrays.<ControlParameter>asList(
      )
   );

   public static Phase.Resource.Dispatch setting()
   {
      return Request.createResourceDispatch(
         settingHandler);
   }

   private static final ControllerHandler<Phase.Resource> addCalendarHandler = new ControllerHandler(
      "CalendarPortletController.addCalendar",
      Phase.RESOURCE,
      TYPE,
      Tools.safeGetMethod(TYPE, "addCalendar", String.class),
      Arrays.<ControlParameter>asList(
         new PhaseParameter(
            "calendarId",
            String.class,
            String.class,
            Cardinality.SINGLE,
            null
         )
      )
   );

   public static Phase.Resource.Dispatch addCalendar(String calendarId)
   {
      return Request.createResourceDispatch(
         addCalendarHandler,
         calendarId
      );
   }

   /**
    * Registers every handler of this class; a handler omitted from this list is not part of the
    * descriptor.
    */
   public static final ControllerDescriptor DESCRIPTOR = new ControllerDescriptor(
      TYPE,
      Arrays.<ControllerHandler<?>>asList(
         incDateHandler,
         calendarHomeHandler,
         indexHandler,
         getSearchResultHandler,
         decDateHandler,
         deleteCalendarHandler,
         settingHandler,
         addCalendarHandler
      )
   );

}
