/*
 * Subclasses AndroidX FileProvider with no added members; all behavior is inherited.
 */
package com.cytaza.globalspeed.util;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
