/*
 * Holds the C2D_MESSAGE permission name as a constant for code to reference.
 */
package brinoria.com.hairstylesstepbystep;

public final class Manifest {
  public final static class permission {
    public final static java.lang.String C2D_MESSAGE = "brinoria.com.hairstylesstepbystep.permission.C2D_MESSAGE";
  }
}
