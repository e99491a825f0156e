/*
 * Stores a text value in onAction, then on render selects a template and passes that value to it
 * as variable test.
 */
package org.welvelix.sample.portlet.mvc;

import org.welvelix.web.framework.portlet.mvc.EventHandler;

public class TestEventHandler extends EventHandler
{

   /**
    * Stays null until onAction runs on this instance.
    */
   private String test;

   public void onAction() throws Exception
   {
      test = " hello.......";

   }

   @Override
   public void onRender() throws Exception
   {
      setUseTemplate("app:/templates/test/TestEvent.jstmpl");
      templateContext_.setVariable("test", test);
      super.onRender();
   }

}
