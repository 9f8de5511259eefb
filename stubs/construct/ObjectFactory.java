// Stands in for Gson's ObjectConstructor.
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package construct;

public interface ObjectFactory {
    Object createEnumMap();
}
