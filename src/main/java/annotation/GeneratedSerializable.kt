package annotation

/** Marks a serializer written in the form the serialization plugin generates. */
@Target(AnnotationTarget.CLASS)
annotation class GeneratedSerializable
