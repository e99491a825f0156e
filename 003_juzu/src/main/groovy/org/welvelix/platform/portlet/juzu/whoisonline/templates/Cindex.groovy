/*
 * Holds one shared static map from integer keys to Foo values, created empty.
 */
package org.welvelix.platform.portlet.juzu.whoisonline.templates

import juzu.impl.template.spi.juzu.dialect.gtmpl.Foo

class Cindex {
  public static final Map<Integer, Foo> TABLE = [:]
}
