/*
 * Bonita hook that, each time it runs for an activity, logs that activity instance's UUID at info
 * level and changes nothing.
 */
package org.welvelix.ecm.bp.bonita.validation.hook;

import java.util.logging.Logger;

import org.ow2.bonita.definition.Hook;
import org.ow2.bonita.facade.QueryAPIAccessor;
import org.ow2.bonita.facade.runtime.ActivityInstance;

public class syso implements Hook {

	/**
	 * The logger is named after this class, so java.util.logging configuration can set its level
	 * and handlers.
	 */
	private static final Logger LOG = Logger.getLogger(syso.class.getName());
	
	@Override
	public void execute(QueryAPIAccessor queryAccessor, ActivityInstance activityInstance) throws Exception {

		LOG.info("#####################   I AM IN THE ACTIVITY : "+activityInstance.getUUID());

	}
}
