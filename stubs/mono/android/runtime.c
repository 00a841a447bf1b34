/*
 * Stand-in for the Xamarin.Android runtime's native half: Runtime.register binds each native
 * method of a wrapper's method list to a libffi closure that hands the call, with the method's
 * name and its arguments, to Runtime.dispatch and returns the answer.
 */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
	ffi_cif cif;
	ffi_type *types[16];
	char kinds[14];
	int count;
	char ret;
	jstring name;
} bound;

static jclass runtime, object, integer;
static jmethodID dispatch, valueOf, booleanValue;

static void call (ffi_cif *cif, void *ret, void **args, void *data)
{
	bound *b = data;
	JNIEnv *env = *(JNIEnv **) args[0];
	jobjectArray list = (*env)->NewObjectArray (env, b->count, object, NULL);
	for (int i = 0; i < b->count; i++)
		(*env)->SetObjectArrayElement (env, list, i, b->kinds[i] == 'I'
			? (*env)->CallStaticObjectMethod (env, integer, valueOf, *(jint *) args[i + 2])
			: *(jobject *) args[i + 2]);
	jobject answer = (*env)->CallStaticObjectMethod (env, runtime, dispatch, *(jobject *) args[1], b->name, list);
	if (b->ret != 'Z' || (*env)->ExceptionCheck (env))
		return;
	if (answer == NULL)
		(*env)->ThrowNew (env, (*env)->FindClass (env, "java/lang/NullPointerException"), "no answer");
	else
		*(ffi_arg *) ret = (*env)->CallBooleanMethod (env, answer, booleanValue);
}

static jclass global (JNIEnv *env, const char *name)
{
	return (*env)->NewGlobalRef (env, (*env)->FindClass (env, name));
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_register (JNIEnv *env, jclass cls, jstring managedType, jclass nativeClass, jstring methods)
{
	if (runtime == NULL) {
		runtime = (*env)->NewGlobalRef (env, cls);
		object = global (env, "java/lang/Object");
		integer = global (env, "java/lang/Integer");
		dispatch = (*env)->GetStaticMethodID (env, cls, "dispatch", "(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
		valueOf = (*env)->GetStaticMethodID (env, integer, "valueOf", "(I)Ljava/lang/Integer;");
		booleanValue = (*env)->GetMethodID (env, (*env)->FindClass (env, "java/lang/Boolean"), "booleanValue", "()Z");
	}
	const char *text = (*env)->GetStringUTFChars (env, methods, NULL);
	char *copy = strdup (text), *save;
	(*env)->ReleaseStringUTFChars (env, methods, text);
	/* Each line: n_name:signature:handler[:invoker] */
	for (char *name = strtok_r (copy, "\n", &save); name != NULL; name = strtok_r (NULL, "\n", &save)) {
		char *sig = strchr (name, ':');
		*sig++ = 0;
		*strchr (sig, ':') = 0;
		bound *b = calloc (1, sizeof (bound));
		b->types[0] = b->types[1] = &ffi_type_pointer;
		for (char *p = sig + 1; *p != ')'; p++) {
			b->kinds[b->count] = *p;
			b->types[2 + b->count++] = *p == 'I' ? &ffi_type_sint32 : &ffi_type_pointer;
			if (*p == 'L')
				p = strchr (p, ';');
		}
		b->ret = strchr (sig, ')')[1];
		b->name = (*env)->NewGlobalRef (env, (*env)->NewStringUTF (env, name));
		ffi_prep_cif (&b->cif, FFI_DEFAULT_ABI, 2 + b->count, b->ret == 'Z' ? &ffi_type_uint8 : &ffi_type_void, b->types);
		void *code;
		ffi_closure *closure = ffi_closure_alloc (sizeof (ffi_closure), &code);
		ffi_prep_closure_loc (closure, &b->cif, call, b, code);
		JNINativeMethod method = { name, sig, code };
		if ((*env)->RegisterNatives (env, nativeClass, &method, 1) != 0)
			break;
	}
	free (copy);
}
