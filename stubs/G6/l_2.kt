// Stand-in for a marker interface of the coroutine library that R8 renamed.
package G6

interface l_2
