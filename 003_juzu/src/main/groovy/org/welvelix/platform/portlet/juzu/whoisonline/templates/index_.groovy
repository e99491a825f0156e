// The who-is-online page: a list that its script fills from the users resource.
package org.welvelix.platform.portlet.juzu.whoisonline.templates

import org.welvelix.platform.portlet.juzu.whoisonline.WhoIsOnLineController_

out.print("<div class=\"uiWhoIsOnlinePortlet\">\n<ul id=\"onlineList\"></ul>\n<script>\nfetch(\"${WhoIsOnLineController_.users()}\")")
return out.print(".then(function(r) { return r.text(); }).then(function(items) { document.getElementById(\"onlineList\").innerHTML = items; });\n</script>\n</div>\n")
