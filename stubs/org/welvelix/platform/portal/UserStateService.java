package org.welvelix.platform.portal;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

/** Stand-in for the portal's user-state service, which can't be had here: it keeps the users signed in as online. */
public class UserStateService
{
   private static final Set<String> ONLINE = new ConcurrentSkipListSet<String>();

   public void signIn(String userId)
   {
      ONLINE.add(userId);
   }

   public List<String> online()
   {
      return new ArrayList<String>(ONLINE);
   }
}
