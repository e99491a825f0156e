/*
 * Renders the who-is-online page: the list and the script that loads it from the users resource.
 */
package org.welvelix.platform.portlet.juzu.whoisonline.templates

import org.welvelix.platform.portlet.juzu.whoisonline.WhoIsOnLineController_

out.print(Cindex.listStart)
out.print(WhoIsOnLineController_.users())
return out.print(Cindex.listEnd)
