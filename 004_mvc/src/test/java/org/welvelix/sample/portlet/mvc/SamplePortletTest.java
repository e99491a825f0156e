/*
 * Checks SamplePortlet in three cases: a render with no event uses the default handler, an action
 * followed by a render shows the action's state, and a render naming TestEventHandler without an
 * action gets a fresh handler.
 */
package org.welvelix.sample.portlet.mvc;

import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.springframework.mock.web.portlet.MockPortletContext;
import org.springframework.mock.web.portlet.MockPortletSession;
import org.welvelix.web.framework.portlet.mvc.MVCPortlet;

public class SamplePortletTest
{

   /**
    * JUnit builds a new test instance for each test, so each test gets its own context and
    * session.
    */
   private final MockPortletContext context = new MockPortletContext();

   private final MockPortletSession session = new MockPortletSession(context);

   private SamplePortlet portlet() throws Exception
   {
      // Each call creates and initializes a new portlet.
      return SamplePortal.start(context);
   }

   @Test
   public void renderWithoutEventRunsDefaultHandler() throws Exception
   {
      String markup = SamplePortal.render(portlet(), session, null);
      assertTrue(markup, markup.contains("DefaultEvent") && markup.contains(TestEventHandler.class.getName()));
   }

   @Test
   public void actionThenRenderShowsTestVariable() throws Exception
   {
      SamplePortlet portlet = portlet();
      // The session passed to the action is also passed to the render, so the stored handler is
      // reused.
      String markup = SamplePortal.render(portlet, session, SamplePortal.actTestEvent(portlet, session));
      assertTrue(markup, markup.contains("Test event: hello......."));
   }

   @Test
   public void renderOfTestHandlerWithoutActionPassesNull() throws Exception
   {
      // No earlier action stored a handler in the session, so a new TestEventHandler renders
      // without its action state.
      String markup = SamplePortal.render(portlet(), session,
         Collections.singletonMap(MVCPortlet.EVENT, new String[]{TestEventHandler.class.getName()}));
      assertTrue(markup, markup.contains("Test event:null"));
   }
}
