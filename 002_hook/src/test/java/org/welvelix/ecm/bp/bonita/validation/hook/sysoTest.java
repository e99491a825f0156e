/*
 * Attaches an in-memory log handler to the syso logger and runs HookExample. It then checks that
 * two steps ran and that the log has a line naming each step's UUID.
 */
package org.welvelix.ecm.bp.bonita.validation.hook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.junit.Test;

public class sysoTest
{
   /** Held so that the handler added to it outlives garbage collection. */
   private static final Logger LOG = Logger.getLogger(syso.class.getName());

   @Test
   public void hookLogsTheIdOfEachStepItRunsIn() throws Exception
   {
      ByteArrayOutputStream log = new ByteArrayOutputStream();
      StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
      LOG.addHandler(handler);
      List<String> steps = HookExample.run();
      // StreamHandler buffers its output, so it is flushed before the captured bytes are read.
      handler.flush();
      assertEquals(2, steps.size());
      for (String step : steps)
      {
         // SimpleFormatter ends each record with the line separator. Matching it ensures the whole
         // step UUID appears, not just a prefix.
         assertTrue(log.toString().contains("I AM IN THE ACTIVITY : " + step + System.lineSeparator()));
      }
   }
}
