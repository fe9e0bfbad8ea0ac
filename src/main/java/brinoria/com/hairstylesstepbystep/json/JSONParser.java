/*
 * Declares an empty class with no fields or methods.
 */
package brinoria.com.hairstylesstepbystep.json;

public class JSONParser {
}
