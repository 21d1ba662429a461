// Stand-in for kotlin.reflect.KClass (made-up name lang.KotlinClass); leftover only.
package lang;

public interface KotlinClass {
}
