/*
 * Subclasses MVCPortlet, overriding getDefaultEventHandler so the base class receives the
 * DefaultEventHandler class object.
 */
package org.welvelix.sample.portlet.mvc;

import org.welvelix.web.framework.portlet.mvc.MVCPortlet;

public class SamplePortlet extends MVCPortlet
{


   protected Class getDefaultEventHandler()
   {

      return org.welvelix.sample.portlet.mvc.DefaultEventHandler.class;

   }

}
