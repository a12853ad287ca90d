/*
 * Compiles the font shader once in the static initializer, so the class must first be used when a
 * GL context exists. compileShader logs the shader log and fragment source on failure yet still
 * returns the program, so callers must check isCompiled themselves.
 */
package app.resources;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import com.badlogic.gdx.Gdx;

public abstract class ShaderLoader
{
    public static ShaderProgram fontShader;
    
    public static ShaderProgram compileShader(final String vertexPath, final String fragmentPath) {
        final ShaderProgram shaderProgram = new ShaderProgram(Gdx.files.internal(vertexPath), Gdx.files.internal(fragmentPath));
        if (!shaderProgram.isCompiled()) {
            Gdx.app.error("shader", "compilation failed:\n" + shaderProgram.getLog() + " " + Gdx.files.internal(fragmentPath).readString());
        }
        return shaderProgram;
    }
    
    public static void disposeShaders() {
        ShaderLoader.fontShader.dispose();
    }
    
    static {
        ShaderLoader.fontShader = compileShader("shaders/font.vert", "shaders/font.frag");
    }
}
