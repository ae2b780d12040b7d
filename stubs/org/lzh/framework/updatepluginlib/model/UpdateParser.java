// Replacement for UpdatePlugin's parser: turns the body of the check URL into an Update.
package org.lzh.framework.updatepluginlib.model;

public abstract class UpdateParser {
    public abstract Update parse(String response);
}
