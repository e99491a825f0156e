/*
 * The fixed pieces of the who-is-online page: an empty list that the page's script fills with the items
 * that the users resource answers.
 */
package org.welvelix.platform.portlet.juzu.whoisonline.templates

import juzu.impl.template.spi.juzu.dialect.gtmpl.Foo

class Cindex {
  public static final Map<Integer, Foo> TABLE = [:]

  public static final String listStart = "<div class=\"uiWhoIsOnlinePortlet\">\n\t<ul id=\"onlineList\"></ul>\n\t<script>\n\t\tfetch(\""
  public static final String listEnd = "\").then(function(r) { return r.text(); }).then(function(items) {\n\t\t\tdocument.getElementById(\"onlineList\").innerHTML = items;\n\t\t});\n\t</script>\n</div>\n"
}
