/*
 * Holds named template variables in a HashMap; setting a name again replaces its value.
 */
package org.welvelix.web.framework.portlet.mvc;

import java.util.HashMap;
import java.util.Map;

public class TemplateContext
{

   private final Map<String, Object> variables_ = new HashMap<String, Object>();

   public void setVariable(String name, Object value)
   {
      variables_.put(name, value);
   }

   public Map<String, Object> getVariables()
   {
      // Returns the live map, so later changes show in it.
      return variables_;
   }
}
