/*
 * Builds a throwaway Bonita home directory and starts the embedded engine against it. The server
 * configuration comes from EnvGenerator, and the journal and history databases are in-memory H2.
 * The run then deploys a process of two system tasks linked by a transition. Each task has the
 * syso class attached on automaticOnEnter. After starting one instance, it returns the UUID
 * strings of that instance's activity instances. BONITA_HOME and the configuration files must
 * exist before the first AccessorUtil call, so they are written first.
 */
package org.welvelix.ecm.bp.bonita.validation.hook;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.ow2.bonita.env.generator.EnvGenerator;
import org.ow2.bonita.facade.def.element.HookDefinition;
import org.ow2.bonita.facade.def.majorElement.ProcessDefinition;
import org.ow2.bonita.facade.runtime.ActivityInstance;
import org.ow2.bonita.facade.uuid.ProcessInstanceUUID;
import org.ow2.bonita.identity.auth.DomainOwner;
import org.ow2.bonita.identity.auth.UserOwner;
import org.ow2.bonita.util.AccessorUtil;
import org.ow2.bonita.util.BusinessArchiveFactory;
import org.ow2.bonita.util.ProcessBuilder;

/** Runs a process of two steps, each with syso as a hook, in Bonita's engine embedded on in-memory H2. */
public class HookExample
{

   public static List<String> run() throws Exception
   {
      File home = Files.createTempDirectory("bonita-home").toFile();
      // Must be set before any engine API call below, because it points the engine at the files
      // written next.
      System.setProperty("BONITA_HOME", home.getPath());
      File conf = new File(home, "server/default/conf");
      conf.mkdirs();
      Files.write(new File(conf, "bonita-server.xml").toPath(), new EnvGenerator(false).createEnvironmentXml().getBytes("UTF-8"));
      // Writes one properties file per database, bonita-journal and bonita-history, with the same
      // settings but a separate in-memory database.
      for (String db : new String[]{"journal", "history"})
      {
         // DB_CLOSE_DELAY=-1 keeps each H2 memory database alive after its last connection closes.
         // hbm2ddl create builds the schema at startup.
         String properties = "hibernate.connection.driver_class=org.h2.Driver\n"
            + "hibernate.connection.url=jdbc:h2:mem:" + db + ";DB_CLOSE_DELAY=-1\n"
            + "hibernate.hbm2ddl.auto=create\n"
            + "hibernate.cache.use_second_level_cache=false\n";
         Files.write(new File(conf, "bonita-" + db + ".properties").toPath(), properties.getBytes("UTF-8"));
      }
      // User and domain are set before the deploy and runtime calls that follow.
      UserOwner.setUser("admin");
      DomainOwner.setDomain("default");

      ProcessDefinition process = ProcessBuilder.createProcess("hookProcess", "1.0")
         .addSystemTask("step1").addConnector(HookDefinition.Event.automaticOnEnter, syso.class.getName(), true)
         .addSystemTask("step2").addConnector(HookDefinition.Event.automaticOnEnter, syso.class.getName(), true)
         .addTransition("step1", "step2")
         .done();
      // syso.class is packed into the business archive with the definition. The result replaces
      // the local definition so that the deployed UUID is used.
      process = AccessorUtil.getManagementAPI().deploy(BusinessArchiveFactory.getBusinessArchive(process, syso.class));
      ProcessInstanceUUID instance = AccessorUtil.getRuntimeAPI().instantiateProcess(process.getUUID());
      List<String> steps = new ArrayList<String>();
      // Collects every activity instance of the new instance; the test expects exactly two.
      for (ActivityInstance step : AccessorUtil.getQueryRuntimeAPI().getActivityInstances(instance))
      {
         steps.add(step.getUUID().toString());
      }
      return steps;
   }

   public static void main(String[] args) throws Exception
   {
      System.out.println("Steps run: " + run());
      // Exits explicitly so the JVM ends even if non-daemon threads are still running.
      System.exit(0);
   }
}
