// Stand-in for Gson's ObjectConstructor.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package reflection;

public interface InstanceConstructor {
    Object createInstance();
}
