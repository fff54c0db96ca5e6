package util.ext.generic.reflect.binding

import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * Finds the ViewBinding class among the generic type arguments of [any]'s class or its
 * superclasses (nearest first) and hands it to [block], which makes the binding.
 */
fun withGenericBindingClass(any: Any, block: (Class<*>) -> ViewBinding): ViewBinding {
    var type = any.javaClass.genericSuperclass
    var superclass: Class<*>? = any.javaClass.superclass
    while (superclass != null) {
        if (type is ParameterizedType) {
            for (argument in type.actualTypeArguments) {
                if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                    try {
                        return block(argument)
                    } catch (e: InvocationTargetException) {
                        throw e.targetException
                    }
                }
            }
        }
        type = superclass.genericSuperclass
        superclass = superclass.superclass
    }
    throw IllegalArgumentException("There is no generic of ViewBinding.")
}
