/*
 * Holds two boolean flags that the constructor sets once and the getters read back; no setter
 * changes them.
 */
package ir.syrodex.rahtooshe.samta.domain;

public class MamanBozi {
  private boolean shangool;
  private boolean mangool;

  public MamanBozi(boolean shangool, boolean mangool) {
    this.shangool = shangool;
    this.mangool = mangool;
  }

  public boolean isShangool() {
    return shangool;
  }

  public boolean isMangool() {
    return mangool;
  }
}
