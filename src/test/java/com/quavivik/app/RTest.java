/*
 * Packages the app's resources with aapt, dumps the resulting resource table, and checks that
 * every field of each nested R class appears there with its id, package and entry name.
 */
package com.quavivik.app;

public class RTest {
  public void testResourcesHaveRIds() throws Exception {
    assert new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
        "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/app.ap_").inheritIO().start().waitFor() == 0;
    var dump = new String(new ProcessBuilder("aapt", "dump", "resources", "target/app.ap_").start().getInputStream().readAllBytes());
    for (var type : R.class.getDeclaredClasses()) {
      for (var field : type.getDeclaredFields()) {
        // Style fields map underscores back to dots, so a field like Theme_App is looked up as the
        // entry name Theme.App.
        var entry = String.format("0x%08x %s:%s/%s:", field.getInt(null), BuildConfig.APPLICATION_ID, type.getSimpleName(),
            type == R.style.class ? field.getName().replace('_', '.') : field.getName());
        assert dump.contains(entry) : entry;
      }
    }
  }
}
