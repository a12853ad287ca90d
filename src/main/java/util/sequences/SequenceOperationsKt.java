/*
 * An empty abstract class, visible only within its package, with no members.
 */
package util.sequences;

abstract class SequenceOperationsKt {
}
